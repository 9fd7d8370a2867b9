package com.tencent.a.a.c;

/**
 * Declares no members.
 */
public final class p {
}
