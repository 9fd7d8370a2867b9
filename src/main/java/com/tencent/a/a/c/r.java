package com.tencent.a.a.c;

public class r {
}
