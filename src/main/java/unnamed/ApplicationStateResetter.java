/*
 * Runnable that, when run, calls MyApplication.setPending with false for the application instance
 * it was given at construction.
 */
package unnamed;

import cn.zhui.client3692580.MyApplication;

public final class ApplicationStateResetter implements Runnable {
    private MyApplication application;

    public ApplicationStateResetter(MyApplication application) {
        this.application = application;
    }

    public final void run() {
        MyApplication.setPending(this.application, false);
    }
}
