package com.renlavan;

public final class R {
}
