/*
 * Declares an empty class with no members, base type or behaviour.
 */
package com.lorlanex.android.apps.api.response

class TestRes {
}
