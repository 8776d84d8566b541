// Stand-in for the app's backend, for tests and local runs: draws an order's entrance code as a PNG.
package stubs.backend;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A square code picture: three corner finder squares and, row by row around them, the bits of
 * [length byte, UTF-8 text, checksum byte] (dark = 1). Not a standard QR symbol, but it carries the code.
 */
final class QrPng {
    private QrPng() {}

    private static final int SCALE = 6, QUIET = 4;

    static String base64(String text) {
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[t.length + 2];
        payload[0] = (byte) t.length;
        int sum = t.length;
        for (int i = 0; i < t.length; i++) {
            payload[i + 1] = t[i];
            sum += t[i] & 0xff;
        }
        payload[payload.length - 1] = (byte) sum;
        int bits = payload.length * 8, n = 21;
        while (n * n - 3 * 64 < bits) n += 2;
        boolean[][] dark = new boolean[n][n];
        boolean[][] reserved = new boolean[n][n];
        finder(dark, reserved, 0, 0);
        finder(dark, reserved, n - 8, 0);
        finder(dark, reserved, 0, n - 8);
        int bit = 0;
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                if (reserved[y][x]) continue;
                boolean on = bit < bits ? ((payload[bit / 8] >> (7 - bit % 8)) & 1) == 1 : ((x + y) % 3 == 0);
                dark[y][x] = on;
                bit++;
            }
        int size = (n + 2 * QUIET) * SCALE;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY);
        for (int py = 0; py < size; py++)
            for (int px = 0; px < size; px++) {
                int mx = px / SCALE - QUIET, my = py / SCALE - QUIET;
                boolean on = mx >= 0 && my >= 0 && mx < n && my < n && dark[my][mx];
                img.setRGB(px, py, on ? 0xff000000 : 0xffffffff);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A 7x7 finder square with its 1-module light border, top-left corner at (x0, y0). */
    private static void finder(boolean[][] dark, boolean[][] reserved, int x0, int y0) {
        for (int dy = 0; dy < 8; dy++)
            for (int dx = 0; dx < 8; dx++) {
                int x = x0 + dx, y = y0 + dy;
                reserved[y][x] = true;
                int lx = x0 == 0 ? dx : dx - 1, ly = y0 == 0 ? dy : dy - 1;
                boolean inSquare = lx >= 0 && ly >= 0 && lx < 7 && ly < 7;
                dark[y][x] = inSquare && (lx == 0 || ly == 0 || lx == 6 || ly == 6 || (lx >= 2 && lx <= 4 && ly >= 2 && ly <= 4));
            }
    }
}
