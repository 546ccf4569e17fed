package base;

import e.h_2;

/**
 * Base of the "Who uses my Wi-Fi" screens.
 */
public class BaseActivity extends h_2 {
}
