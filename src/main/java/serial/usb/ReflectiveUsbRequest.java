/*
 * Subclass of UsbRequest whose queue first writes the buffer and length into UsbRequest's private
 * mBuffer and mLength fields through reflection, then queues as usual.
 */
package serial.usb;

import android.hardware.usb.UsbRequest;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class ReflectiveUsbRequest extends UsbRequest {

    @Override
    public boolean queue(ByteBuffer buffer, int length) {
        // Set mBuffer and mLength through reflection before queueing the request

            try {
                Field mBufferField = UsbRequest.class.getDeclaredField("mBuffer");
                Field mLengthField = UsbRequest.class.getDeclaredField("mLength");
                mBufferField.setAccessible(true);
                mLengthField.setAccessible(true);
                mBufferField.set(this, buffer);
                mLengthField.set(this, length);
            } catch (Exception e) {
                // If either field is absent on the running platform, queueing fails with this
                // unchecked exception.
                throw new RuntimeException(e);
            }
        

        return super.queue(buffer, length);

    }

}
