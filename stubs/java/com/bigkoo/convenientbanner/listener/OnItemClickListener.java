package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner 2.0.x's {@code OnItemClickListener} (the library is not served
 * here): called with the position of the banner page the user tapped.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
