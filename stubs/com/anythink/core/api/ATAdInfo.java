// Stand-in for the TopOn/AnyThink ad SDK: what an ad callback is told of the ad shown.
package com.anythink.core.api;

public class ATAdInfo {
}
