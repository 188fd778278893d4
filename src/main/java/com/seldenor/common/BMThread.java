package com.seldenor.common;

/** A task the screens post to a Handler (delayed requests, UI updates); run() is theirs. */
public abstract class BMThread implements Runnable {
}
