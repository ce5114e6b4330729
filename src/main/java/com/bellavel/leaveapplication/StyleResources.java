package com.bellavel.leaveapplication;

/**
 * Holds no constants; an empty final class that cannot be subclassed.
 */
public final class StyleResources {


}
