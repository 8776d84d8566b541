package com.gd.pegasus.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.RestfulManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.squareup.picasso.Picasso;

/**
 * Loads the app's remote images into views and draws barcodes.
 * <p>
 * Image URLs from the server may carry a "{pattern}" placeholder, which is replaced by
 * "height/width/far" for the size wanted. Posters, list images and history photos ask for the
 * poster size; landscape images and banners for the landscape size.
 */
public class ImageUtil {

	/**
	 * Size asked for portrait posters, in pixels. The ratio 565 / 800 = 0.70625 is the one the
	 * poster pager lays its image out with.
	 */
	public static class PosterImage {
		public static final int WIDTH = 565;
		public static final int HEIGHT = 800;
	}

	private static final String PATTERN = "{pattern}";

	/**
	 * Size asked for landscape images and banners, in pixels (16:9).
	 */
	private static final int LANDSCAPE_WIDTH = 1280;
	private static final int LANDSCAPE_HEIGHT = 720;

	/**
	 * Volley image loader for NetworkImageView, on the app's request queue, with a memory cache of
	 * up to 20 bitmaps. Built on first use.
	 */
	private static ImageLoader imageLoader;

	private static String fillPattern(String path, int height, int width) {
		if (path == null) {
			return null;
		}
		return path.replace(PATTERN, height + "/" + width + "/far");
	}

	/**
	 * The poster URL with "{pattern}" filled with the poster size. Example:
	 * "http://host/img/{pattern}/a.jpg" gives "http://host/img/800/565/far/a.jpg". A path without
	 * the placeholder is returned as it is, and null stays null.
	 */
	public static String getPosterImagePath(String path) {
		return fillPattern(path, PosterImage.HEIGHT, PosterImage.WIDTH);
	}

	private static String getLandscapeImagePath(String path) {
		return fillPattern(path, LANDSCAPE_HEIGHT, LANDSCAPE_WIDTH);
	}

	private static ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = new ImageLoader(RestfulManager.getInstance().getRequestQueue(), new ImageLoader.ImageCache() {
				private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return imageLoader;
	}

	/**
	 * Poster of the poster pager and the popup ad, through Volley.
	 */
	public static void loadPosterImage(Context context, String path, NetworkImageView imageView) {
		imageView.setImageUrl(getPosterImagePath(path), getImageLoader());
	}

	/**
	 * Portrait image of a list row. A null path clears the view.
	 */
	public static void loadPosterListImage(Context context, String path, ImageView imageView) {
		Glide.with(context).load(getPosterImagePath(path)).into(imageView);
	}

	public static void loadLandscapeImage(Context context, String path, ImageView imageView) {
		Glide.with(context).load(getLandscapeImagePath(path)).into(imageView);
	}

	/**
	 * Banner above a movie group in the list.
	 */
	public static void loadHeaderBannerImage(Context context, String path, ImageView imageView) {
		Glide.with(context).load(getLandscapeImagePath(path)).into(imageView);
	}

	/**
	 * Rotating promotion banner at the foot of the main screen.
	 */
	public static void loadPromotionFooterBanner(Context context, String path, ImageView imageView) {
		Glide.with(context).load(getLandscapeImagePath(path)).into(imageView);
	}

	/**
	 * Movie photo of a history or ticket entry, through Picasso. Without a context or a path
	 * nothing is loaded.
	 */
	public static void loadHistoryCircularMovieImage(Context context, String path, CircularImageView imageView) {
		if (context == null || TextUtils.isEmpty(path)) {
			return;
		}
		Picasso.with(context).load(getPosterImagePath(path)).into(imageView);
	}

	/**
	 * Draws content as a black-on-white Code 128 barcode of the given size, for the member card
	 * and ticket collection. A view not laid out yet (size 0) gets 600x200, which its scale type
	 * fits. Returns null when there is nothing to draw: empty content, or content Code 128 cannot
	 * hold.
	 */
	public static Bitmap generateEncryptedBarcode(String content, int width, int height) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}

		BitMatrix matrix;
		try {
			matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width > 0 ? width : 600, height > 0 ? height : 200);
		} catch (WriterException | IllegalArgumentException e) {
			DLog.d("", "ImageUtil", "barcode not generated: " + e.getMessage());
			return null;
		}

		// The writer pads the bars to at least the requested size.
		int matrixWidth = matrix.getWidth();
		int matrixHeight = matrix.getHeight();
		int[] pixels = new int[matrixWidth * matrixHeight];
		for (int y = 0; y < matrixHeight; y++) {
			int offset = y * matrixWidth;
			for (int x = 0; x < matrixWidth; x++) {
				pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
		return bitmap;
	}
}
