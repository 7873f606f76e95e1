// Stand-in for the TopOn/AnyThink ad SDK: why an ad failed.
package com.anythink.core.api;

public class AdError {
}
