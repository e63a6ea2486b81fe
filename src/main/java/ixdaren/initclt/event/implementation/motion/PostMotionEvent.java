package ixdaren.initclt.event.implementation.motion;

import ixdaren.initclt.event.Event;

public final class PostMotionEvent extends Event {
}
