package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner 2.0.x's {@code CBViewHolderCreator} (the library is not served
 * here): gives the holder for each banner page.
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
