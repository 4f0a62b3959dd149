/*
 * Runs the KML handler over a stream, filling the given list in place.
 */
package com.dravivia.module_map.util

import android.util.Log
import java.io.InputStream
import java.io.InputStreamReader
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

object KmlToMapLayer {

    private const val logTag = "KmlToMapLayer"

    suspend fun parseStream(
        stream: InputStream?,
        list: ArrayList<KmlSaxParser.KmlInfo>,
    ) {
        try {
            // A null stream returns without touching the list.
            if (stream != null) {
                val isr = InputStreamReader(stream)
                val spf = SAXParserFactory.newInstance()
                val sp = spf.newSAXParser()
                val xr = sp.xmlReader
                val xmlHandler = KmlSaxParser(list)
                xr.contentHandler = xmlHandler
                xr.parse(InputSource(isr))
                isr.close()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e(logTag, "kmlParserByStream" + e.message)
            // Errors, including number errors thrown by the handler, are logged and rethrown;
            // entries added before the failure stay in the list.
            throw e
        }
    }

}
