/*
 * Checks that SpOcr stores its init flag and OCR token, and that clear brings them back to false
 * and an empty string.
 */
package com.sw.textvideo.chache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpOcrTest {
    @Test
    fun ocrCacheSavesAndClears() {
        SpOcr.saveInit(true)
        SpOcr.saveOcrToken("ocr")
        assertTrue(SpOcr.getInit())
        assertEquals("ocr", SpOcr.getOcrToken())
        SpOcr.clear()
        assertFalse(SpOcr.getInit())
        assertEquals("", SpOcr.getOcrToken())
    }
}
