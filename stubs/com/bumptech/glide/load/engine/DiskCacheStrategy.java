/*
 * Stand-in for Glide's DiskCacheStrategy (see com.bumptech.glide.Glide).
 */
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL
}
