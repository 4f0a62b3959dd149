/*
 * Decides sampling with one generator seeded from the current time when the class loads. hitSample
 * is true when the next drawn double is below the given rate.
 */
package com.aliyun.emas.apm.util;

import org.jetbrains.annotations.NotNull;

import random.BaseDao;
import random.impl.RandomUtilsKt;

public final class SampleUtils {
    @NotNull
    public final static SampleUtils INSTANCE;
    private static final BaseDao random;

    private SampleUtils() {
    }

    public final boolean hitSample(double samplePercent) {
        return random.nextDouble() < samplePercent;
    }

    static {
        INSTANCE = new SampleUtils();
        random = RandomUtilsKt.xorWowFromSeed(System.currentTimeMillis());
    }
}
