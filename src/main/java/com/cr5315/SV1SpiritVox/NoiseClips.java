/*
 * Two fixed arrays of three raw audio resource ids each; no id appears in both arrays.
 */
package com.cr5315.SV1SpiritVox;

import com.bigbeard.spiritvox.sv1classic.R;

/**
 * The raw clips that the left and right noise playlists pick from.
 */
final class NoiseClips {
    static final int[] leftClips = {R.raw.noise1, R.raw.noise2, R.raw.noise3};
    static final int[] rightClips = {R.raw.noise4, R.raw.noise5, R.raw.noise6};
}
