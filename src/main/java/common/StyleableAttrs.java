package common;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

public class StyleableAttrs {
    /**
     * MotionHelper's attributes: index 0 is motionAnimate, index 1 is motionReverse.
     */
    public static final int[] motionHelper = R.styleable.MotionHelper;
}
