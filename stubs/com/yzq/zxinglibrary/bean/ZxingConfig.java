// Stand-in for the yzq QR scanner library (com.yzq.zxinglibrary), which no registry serves: the
// scanner's options, handed to CaptureActivity as the extra "zxingConfig". The app turns one option
// off through the name its build gives it, a(boolean).
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    public boolean playBeep = true;

    public void a(boolean playBeep) {
        this.playBeep = playBeep;
    }
}
