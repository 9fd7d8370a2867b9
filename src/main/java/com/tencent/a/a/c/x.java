package com.tencent.a.a.c;

/**
 * Declares no members.
 */
public class x {
}
