// Small stand-in for the Banner library (com.youth.banner 1.4.x), which no registry serves.
package com.youth.banner.listener;

/**
 * Receives banner clicks with the 0-based index of the slide.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
