/*
 * Holds one shared reentrant lock, created lazily with double-checked locking, that serialises
 * radio traffic: commands hold it from send through their reply wait, while the periodic probe
 * only tries it and skips when busy.
 */
package app.lora;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DeviceLock {
    public final Lock lock;
    public static volatile DeviceLock instance = null;

    public static DeviceLock getInstance() {
        if (instance == null) {
            synchronized (DeviceLock.class) {
                if (instance == null) {
                    instance = new DeviceLock();
                }
            }
        }
        return instance;
    }

    public DeviceLock() {
        lock = new ReentrantLock();
    }

    public void lock() {
        lock.lock();
    }

    public boolean tryLock() {
        return lock.tryLock();
    }

    public void unlock() {
        lock.unlock();
    }
}
