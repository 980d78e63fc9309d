/*
 * Checks that Long and Float values round-trip through SPUtils when read with defaults of the same
 * type, and that a missing key returns the given default.
 */
package com.sw.basiclib.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SPUtilsTest {
    @Test
    fun valuesReadBackWithTheirOwnTypeOrTheDefault() {
        SPUtils.put("long", 5L)
        SPUtils.put("float", 1.5f)
        assertEquals(5L, SPUtils["long", 0L])
        assertEquals(1.5f, SPUtils["float", 0f])
        assertEquals(7L, SPUtils["missing", 7L])
        assertEquals(2.5f, SPUtils["missing", 2.5f])
    }
}
