/*
 * An empty package-private class with no members or behaviour.
 */
package com.torterex.enterprise.utils;

class EmptyHolder {
}
