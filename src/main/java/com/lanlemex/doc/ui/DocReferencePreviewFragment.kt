/*
 * Opens a server-provided preview URL of one reference file in a WebView. initArguments reads the
 * file bean passed by the detail page. initView sets the title to the file's name, enables
 * scripting and storage, and installs clients that log page events and close the loading dialog.
 * It then normalizes the URL scheme and loads the page.
 */
package com.lanlemex.doc.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.data.bean.DocReferenceFileBean
import com.lanlemex.doc.viewmodel.DocReferenceViewModel
import com.dravivia.doc.databinding.InfoDocReferencePreviewBinding

@Route(path = "/doc/DocReferencePreviewFragment")
class DocReferencePreviewFragment :
    BaseBindingFragment<InfoDocReferencePreviewBinding, DocReferenceViewModel>() {

    /**
     * Read from the serializable_bean argument, the same key DocReferenceDetailFragment writes.
     * When it is absent, initView sets up nothing.
     */
    private var selectedFile: DocReferenceFileBean? = null

    override fun initView() {
        super.initView()
        selectedFile?.also { file ->
            setFragmentTitle(file.name ?: "")
            binding.webView?.also {
                var webSettings: WebSettings = it.settings
                // JavaScript, DOM storage and the database API are all turned on for the loaded
                // page.
                webSettings.setJavaScriptEnabled(true)
                webSettings.setDomStorageEnabled(true)
                webSettings.setDatabaseEnabled(true)
                it.webChromeClient = WebChromeClient()
                it.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Loading is dismissed by page finish and by each of the resource, HTTP
                        // and SSL error callbacks. Resource errors can also come from
                        // subresources, so the dialog may close before the page ends.
                        dismissLoading()
                        Log.e(logTag, "====onPageFinished==== " + url)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        Log.e(logTag, " ====onPageStarted====" + url)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        dismissLoading()
                        Log.e(logTag, " ====onReceivedError====" + error?.toString() + " ")
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        dismissLoading()
                        super.onReceivedHttpError(view, request, errorResponse)
                        Log.e(logTag, " ====onReceivedHttpError====" + errorResponse?.data + " ")
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        dismissLoading()
                        // The default WebViewClient handling cancels the load on an SSL error, so
                        // such a page does not display.
                        super.onReceivedSslError(view, handler, error)
                        Log.e(logTag, " ====onReceivedSslError====" + error?.toString() + " ")
                    }
                }

                var url = file.previewUrl ?: ""
                Log.e(logTag, url)
                // Prefix a scheme when the preview URL has none
                if (!url.startsWith("http")) {
                    url = "https://$url"
                }

                // Shown just before loading, and one of the client callbacks above closes it.
                showLoading()
                it.loadUrl(url)
            }
        }
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.also {
            selectedFile = (it.getSerializable("serializable_bean") as DocReferenceFileBean?)
        }
    }

    override fun initObserver() {
        super.initObserver()
    }
}
