package com.evsalia.audio2;

/**
 * MainActivity holds one as its lifecycleHelper; nothing else is asked of it.
 */
public class NoiseThread {
}
