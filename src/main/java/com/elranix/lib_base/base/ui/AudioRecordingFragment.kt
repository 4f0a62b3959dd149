/*
 * Records audio through the shared recorder singleton while showing a running mm:ss counter and a
 * live waveform, then returns the recorded file to the calling activity. initViews registers the
 * recorder callbacks before wiring the start, cancel and confirm buttons. The state listener
 * changes the start icon and, on STOP, swaps the start button for confirm and cancel. The file
 * callback fills recordFile, which the confirm button then reads. recordSeconds, durationTimer and
 * recordFile are shared by the click handlers, the timer thread and the recorder callbacks, and
 * onDestroy swaps the singleton's callbacks for empty ones.
 */
package com.elranix.lib_base.base.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import audio.AudioItem
import com.elranix.lib_base.R
import com.elranix.lib_base.databinding.BaseAudioRecordingFragmentBinding
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener as RecordListener
import com.zlw.main.recorderlib.RecordManager as AudioRecordManager
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Description: 录制音频
 */
class AudioRecordingFragment : BaseBindingFragment<BaseAudioRecordingFragmentBinding, CommonViewModel>() {
    /**
     * Counts milliseconds, not seconds: each timer tick adds 1000, and the value is passed
     * unchanged as the duration of the AudioItem.
     */
    private var recordSeconds: Long = 0L
    private var durationTimer: Timer? = null
    private var recordFile: File? = null

    override fun initViews() {
        super.initViews()
        initRecorderCallbacks()
        binding.ivStart?.setOnClickListener {
            // A press while recording stops the recording, which leads to the STOP layout. Any
            // other state goes to toggleRecording, which starts from IDLE or resumes from PAUSE.
            if (AudioRecordManager.getInstance().recordState == RecordHelper.RecordState.RECORDING) {
                stopRecording()
            } else {
                toggleRecording()
            }
        }
        binding.ivCancel?.setOnClickListener {
            // Only the counter and the buttons are reset here; the recorder itself is not called.
            recordSeconds = 0
            resetRecordingUi()
        }
        binding.ivOk?.setOnClickListener {
            // The recorder has not delivered a file through its file callback yet, so the screen
            // is only reset and the activity is not finished.
            if (recordFile == null) {
                resetRecordingUi()
                return@setOnClickListener
            }
            finishWithResult(
                AudioItem(
                    recordFile!!.name,
                    recordFile!!.absolutePath,
                    recordSeconds,
                    true
                )
            )
            resetRecordingUi()
            // An empty array clears the waveform that was drawn during recording.
            binding.audioView?.setWaveData(ByteArray(0))
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        durationTimer?.cancel()
        recordSeconds = 0
        recordFile = null
        // The recorder is a process-wide singleton, so empty listeners replace the ones that
        // capture this fragment's binding; without this, later callbacks would reach a destroyed
        // fragment.
        AudioRecordManager.getInstance().setRecordStateListener(object : RecordListener {
            override fun onStateChanged(state: RecordHelper.RecordState?) = Unit

            override fun onError(s: String?) = Unit
        })
        AudioRecordManager.getInstance().setRecordFileCallback { }
        AudioRecordManager.getInstance().setWaveDataCallback { }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen stops a running or paused recording and its timer.
        stopRecording()
    }

    private fun resetRecordingUi() {
        binding.ivStart?.setImageResource(R.drawable.ps_ic_audio_play)
        binding.ivStart?.visibility = View.VISIBLE
        binding.ivCancel?.visibility = View.INVISIBLE
        binding.ivOk?.visibility = View.INVISIBLE
        binding.tvDuration?.text = "00"
    }

    private fun startDurationTimer() {
        // Only one timer may tick. A cancelled java.util.Timer cannot be scheduled again, so a new
        // one is created on every start or resume.
        durationTimer?.cancel()
        durationTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the timer's own thread, so the label update is posted to the view.
                    // For example, after 75 ticks recordSeconds is 75000, giving 75 s, mm 1 and ss
                    // 15, shown as "01:15".
                    recordSeconds += 1000
                    val seconds = recordSeconds / 1000L
                    val mm = seconds / 60L
                    val ss = seconds % 60L
                    val mmString = if (mm < 10L) "0$mm" else mm.toString()
                    val ssString = if (ss < 10L) "0$ss" else ss.toString()
                    binding.tvDuration?.post {
                        binding.tvDuration?.text = "$mmString:$ssString"
                    }
                }
            }, 1000, 1000)
        }
    }

    private fun finishWithResult(audioItem: AudioItem) {
        val activity = requireActivity()
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                // The file path is parsed into a Uri and returned under MediaStore.EXTRA_OUTPUT.
                recordFile?.let { putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(it.absolutePath)) }
            }
        )
        activity.finish()
        recordSeconds = 0
        recordFile = null
    }

    private fun toggleRecording() {
        // Resume and start both restart the timer, so counting continues from the current
        // recordSeconds. Pause cancels the timer but keeps the count.
        when (AudioRecordManager.getInstance().recordState) {
            RecordHelper.RecordState.PAUSE -> {
                AudioRecordManager.getInstance().resume()
                startDurationTimer()
            }
            RecordHelper.RecordState.IDLE -> {
                AudioRecordManager.getInstance().start()
                startDurationTimer()
            }
            RecordHelper.RecordState.RECORDING -> {
                AudioRecordManager.getInstance().pause()
                durationTimer?.cancel()
            }
            else -> Unit
        }
    }

    /**
     * 停止录制
     */
    private fun stopRecording() {
        // Only PAUSE and RECORDING call stop(). STOP just cancels the timer, and IDLE or FINISH do
        // nothing.
        when (AudioRecordManager.getInstance().recordState) {
            RecordHelper.RecordState.PAUSE -> {
                AudioRecordManager.getInstance().stop()
                durationTimer?.cancel()
            }
            RecordHelper.RecordState.RECORDING -> {
                AudioRecordManager.getInstance().stop()
                durationTimer?.cancel()
            }
            RecordHelper.RecordState.STOP -> {
                durationTimer?.cancel()
            }
            else -> Unit
        }
    }

    private fun initRecorderCallbacks() {
        AudioRecordManager.getInstance().setRecordStateListener(object : RecordListener {
            override fun onStateChanged(state: RecordHelper.RecordState?) {
                when (state) {
                    RecordHelper.RecordState.IDLE -> {
                        binding.ivStart?.setImageResource(R.drawable.ps_ic_audio_play)
                    }
                    RecordHelper.RecordState.RECORDING -> {
                        binding.ivStart?.setImageResource(R.drawable.ps_ic_audio_stop)
                    }
                    RecordHelper.RecordState.FINISH -> {
                        binding.ivStart?.setImageResource(R.drawable.ps_ic_audio_play)
                    }
                    RecordHelper.RecordState.STOP -> {
                        binding.ivStart?.setImageResource(R.drawable.ps_ic_audio_play)
                        binding.ivStart?.visibility = View.INVISIBLE
                        binding.ivOk?.visibility = View.VISIBLE
                        binding.ivCancel?.visibility = View.VISIBLE
                    }
                    else -> Unit
                }
            }

            override fun onError(s: String?) = Unit
        })
        AudioRecordManager.getInstance().setRecordFileCallback {
            // Holds the finished file for the confirm button.
            recordFile = it
        }
        AudioRecordManager.getInstance().setWaveDataCallback {
            binding.audioView?.setWaveData(it)
        }
    }
}
