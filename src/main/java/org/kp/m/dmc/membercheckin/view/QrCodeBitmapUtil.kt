/*
 * Turns a byte payload into a 200 by 200 QR code bitmap. getQrCodeBitmap is the only public entry
 * point. It decrypts the bytes when asked, then hands them to encodeToBitmap. encodeToBitmap reads
 * them as UTF-8 text, has encodeQrCode build a ZXing BitMatrix with no margin, and turns that
 * matrix through toPixelArray into ARGB pixels copied into a new Bitmap. Null input, failed
 * decryption and ZXing WriterExceptions all end in a null bitmap.
 */
package org.kp.m.dmc.membercheckin.view

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import org.kp.m.commons.util.CryptoUtils
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider
import java.util.EnumMap

object QrCodeBitmapUtil {

    private const val TAG = "dmc:QrCodeBitmapUtil"
    private const val WIDTH = 200
    private const val HEIGHT = 200
    private const val MARGIN = 0
    private const val BLACK_PIXEL = -16777216
    private const val WHITE_PIXEL = -1

    /**
     * Created on first use, so the device log is only fetched once an encoding error has to be
     * logged.
     */
    private val logger: KaiserDeviceLog by lazy(DeviceLogProvider)

    /**
     * A function object used as the lazy initializer for logger.
     */
    private object DeviceLogProvider : () -> KaiserDeviceLog {
        override fun invoke() = KaiserLogComponentProvider.getKaiserDeviceLog()
    }


    /**
     * A WriterException is not caught here; it reaches encodeToBitmap, which logs it and returns
     * null.
     */
    @Throws(WriterException::class)
    private fun encodeQrCode(content: String): BitMatrix? {
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        // A margin of 0 asks ZXing for no quiet zone, so the modules fill the whole requested
        // area.
        hints[EncodeHintType.MARGIN] = MARGIN
        val barcodeFormat = BarcodeFormat.QR_CODE
        // MultiFormatWriter hands the request to the writer for the given format, here QR_CODE, at
        // the requested 200 by 200 size.
        return MultiFormatWriter().encode(content, barcodeFormat, WIDTH, HEIGHT, hints)
    }

    // Row-major ARGB pixels: set modules are black, the rest white.
    private fun toPixelArray(bitMatrix: BitMatrix): IntArray {
        val width = bitMatrix.width
        val height = bitMatrix.height
        // One int per module, indexed as y * width + x; with width 200, the module at x 3, y 2
        // lands at index 403.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // The BitMatrix get operator takes the column first, then the row.
                pixels[offset + x] = if (bitMatrix[x, y]) BLACK_PIXEL else WHITE_PIXEL
            }
        }
        return pixels
    }

    private fun encodeToBitmap(bytes: ByteArray): Bitmap? {
        val bitmap: Bitmap?
        val content = String(bytes, Charsets.UTF_8)
        try {
            // A null matrix is carried through the let below and gives a null bitmap.
            val bitmatrix = encodeQrCode(content)
            bitmap = bitmatrix?.let {
                val pixels: IntArray = toPixelArray(it)
                Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888).apply {
                    // Copies the array from offset 0 with a stride of WIDTH, filling the bitmap
                    // row by row from its top-left corner.
                    setPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT)
                }
            }
        } catch (e: WriterException) {
            logger.e(TAG, "Error fetching QR Code Bitmap: ${e.message}")
            // Encoding failures are logged and reported to the caller as null, not rethrown.
            return null
        }
        return bitmap
    }

    private fun decryptBytes(bytes: ByteArray): ByteArray? {
        // Any exception thrown by CryptoUtils.decrypt becomes null, so the caller skips encoding.
        return try {
            CryptoUtils.decrypt("".toByteArray(Charsets.UTF_8), bytes)
        } catch (e: Exception) {
            null
        }
    }

    // Encrypted payloads are decrypted first; a failed decryption yields no bitmap.
    fun getQrCodeBitmap(bytes: ByteArray?, isEncrypted: Boolean): Bitmap? {
        // Null bytes skip both branches and end at the final return null.
        bytes?.let {
            if (isEncrypted) {
                val decryptedBytes = decryptBytes(it)
                decryptedBytes?.let { data -> return encodeToBitmap(data) }
            } else {
                return encodeToBitmap(it)
            }
        }

        // Only reached when bytes is null or decryption returned null; both successful branches
        // return before this line.
        return null
    }
}
