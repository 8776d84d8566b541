package com.gd.pegasus.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilTest {

	@Test
	public void posterPathFillsThePatternWithThePosterSize() {
		assertEquals("http://host/img/800/565/far/a.jpg", ImageUtil.getPosterImagePath("http://host/img/{pattern}/a.jpg"));
		assertEquals("http://host/img/a.jpg", ImageUtil.getPosterImagePath("http://host/img/a.jpg"));
		assertNull(ImageUtil.getPosterImagePath(null));
	}

	@Test
	public void barcodeIsDrawnAtTheViewSizeOrADefaultBeforeLayout() {
		Bitmap barcode = ImageUtil.generateEncryptedBarcode("M0012345", 400, 120);
		assertEquals(120, barcode.getHeight());
		// Code 128 starts and ends with quiet zones, with a bar in the middle.
		assertEquals(Color.WHITE, barcode.getPixel(0, 60));

		// The member card asks before its view is laid out.
		assertEquals(200, ImageUtil.generateEncryptedBarcode("M0012345", 0, 0).getHeight());
		assertNull(ImageUtil.generateEncryptedBarcode("", 400, 120));
	}
}
