/*
 * Merges module and extension-point data from the backend, fetched over RPC, with frontend data
 * collected from the given plugin descriptor, and returns one combined ModulesInfo. Modules found
 * on both sides become COMMON, otherwise BE or FE, and each extension records whether that type is
 * among the types its whereItRuns allows. Missing mandatory extensions are merged as well:
 * one-sided ones pass through, COMMON ones only when both sides report them. The text of the error
 * for an impossible module state comes from decodeString, which reads encodedStrings and caches
 * results in decodedStrings.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

internal object RdLanguageSplitFrontendHelper {
    // Encoded message texts, unpacked when the object is initialized
    private val encodedStrings: Array<String?> = unpackStrings("")
    private val decodedStrings = arrayOfNulls<String>(3)

    // Per-string key offsets, selected by the first encoded character
    private val keyOffsets = intArrayOf(
        234, 143, 12, 22, 74, 28, 240, 183, 164, 173, 197, 79, 216, 75, 246, 178,
        26, 241, 128, 176, 57, 232, 167, 37, 23, 124, 207, 195, 206, 181, 248, 177,
        106, 175, 199, 134, 67, 126, 88, 235, 137, 77, 98, 172, 157, 139, 93, 184,
        64, 244, 179, 201, 243, 10, 39, 136, 230, 85, 68, 63, 35, 250, 90, 141,
        92, 50, 180, 188, 104, 1, 169, 55, 36, 80, 242, 51, 29, 108, 89, 117,
        41, 25, 61, 31, 185, 94, 38, 149, 83, 120, 200, 19, 187, 249, 44, 228,
        42, 82, 150, 231, 153, 163, 182, 129, 105, 253, 78, 30, 221, 203, 225, 219,
        110, 45, 17, 122, 6, 229, 34, 102, 237, 49, 71, 239, 209, 48, 142, 251,
        186, 18, 46, 227, 171, 66, 156, 215, 236, 127, 69, 155, 220, 158, 210, 87,
        140, 125, 9, 119, 54, 107, 56, 168, 0, 160, 217, 81, 226, 202, 43, 21,
        4, 91, 138, 196, 211, 32, 2, 96, 14, 76, 130, 13, 103, 193, 33, 133,
        159, 151, 118, 218, 27, 254, 205, 233, 8, 5, 20, 198, 15, 212, 109, 24,
        204, 73, 7, 112, 132, 62, 170, 84, 72, 40, 3, 86, 131, 97, 135, 247,
        99, 192, 100, 222, 47, 58, 208, 148, 52, 174, 189, 190, 65, 16, 123, 121,
        165, 252, 116, 223, 60, 101, 70, 53, 191, 161, 111, 113, 114, 95, 213, 238,
        146, 11, 166, 115, 245, 59, 194, 147, 152, 255, 144, 154, 224, 162, 145, 214,
    )

    suspend fun collectAllModulesInfo(
        frontendPluginDescriptor: IdeaPluginDescriptor,
        backendPluginId: String,
    ): RdLanguageSplitHelper.Companion.ModulesInfo {
        val rpc = RdLanguageSplitRpc.getInstance()
        // The backend result is awaited over RPC before the frontend data is collected locally, so
        // this suspends.
        val beInfo = rpc.getModulesInfo(backendPluginId)

        val feInfo = RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.FE).collectModulesInfo(frontendPluginDescriptor)

        val commonModules = mutableListOf<RdLanguageSplitHelper.Companion.ModuleInfo>()
        // associateBy keeps the last entry for a repeated moduleName, so duplicates within one
        // side collapse to one.
        val beModules = beInfo.modules.associateBy { it.moduleName }
        val feModules = feInfo.modules.associateBy { it.moduleName }
        // The union keeps backend modules first, in their order, then frontend-only modules, and
        // this order carries into the result list.
        for (module in beModules.keys + feModules.keys) {
            // When a module exists on both sides, the backend entry supplies the extensions; the
            // non-null assertion holds because every key came from one of the two maps.
            val info = beModules[module] ?: feModules[module]!!
            // The else branch cannot be reached, since every module name came from at least one
            // map.
            val moduleType = when {
                module in beModules && module in feModules -> RdLanguageSplitHelper.Companion.ModuleType.COMMON
                module in beModules -> RdLanguageSplitHelper.Companion.ModuleType.BE
                module in feModules -> RdLanguageSplitHelper.Companion.ModuleType.FE
                else -> throw IllegalStateException(
                    decodeString(-1468548989, 1468540250, 57382231633723L.toInt()) + module +
                        decodeString(-1468548990, -1468559503, 57382231633723L.toInt())
                )
            }

            // The third value is true only when this module's type is allowed, e.g. a module
            // present on both sides is COMMON, so an extension whose allowed types lack COMMON
            // gets false.
            val processedExtensions = info.extensions.map {
                RdLanguageSplitHelper.Companion.ExtensionInfo(
                    it.epName,
                    it.whereItRuns,
                    moduleType in it.whereItRuns.allowedTypes,
                    it.severity,
                    it.implementationList,
                )
            }

            commonModules.add(RdLanguageSplitHelper.Companion.ModuleInfo(info.moduleName, moduleType, processedExtensions))
        }

        val commonMandatoryExtensions = mutableListOf<RdLanguageSplitHelper.Companion.ExtensionInfo>()
        val beMandatoryExtensions = beInfo.missingMandatoryExtensions.associateBy { it.epName }
        val feMandatoryExtensions = feInfo.missingMandatoryExtensions.associateBy { it.epName }
        for (epName in beMandatoryExtensions.keys + feMandatoryExtensions.keys) {
            // As with modules, the backend entry wins when both sides list the same extension
            // point.
            val extensionInfo = beMandatoryExtensions[epName] ?: feMandatoryExtensions[epName]!!
            if (extensionInfo.whereItRuns != RdLanguageSplitHelper.Companion.WhereItRuns.COMMON) {
                // Extensions that run on one side only are reported as they are
                commonMandatoryExtensions.add(extensionInfo)
                continue
            }

            // A COMMON extension reported missing by only one side is dropped, because the other
            // side provides it.
            if (epName in beMandatoryExtensions && epName in feMandatoryExtensions) {
                // Only add extension points that are missing in both modules
                commonMandatoryExtensions.add(extensionInfo)
            }
        }

        return RdLanguageSplitHelper.Companion.ModulesInfo(commonModules, commonMandatoryExtensions)
    }

    // Splits the packed text into length-prefixed chunks and unmasks each chunk
    private fun unpackStrings(packed: String): Array<String?> {
        // Each character is XORed with 5 xor chunkKeys[j % 7], so the seven keys repeat along the
        // chunk.
        val chunkKeys = intArrayOf(18, 94, 119, 92, 114, 23, 65)
        val result = arrayOfNulls<String>(3)
        var count = 0
        // Only the first chunk has a fixed length of 8; every later length is read from the
        // character just before that chunk.
        var chunkLength = 8
        // Starting at -1 lets the increment at the loop top land on 0 first, and later on the
        // character after the length prefix.
        var offset = -1
        while (true) {
            offset++
            val chars = packed.substring(offset, offset + chunkLength).toCharArray()
            var j = 0
            do {
                chars[j] = (chars[j].code xor (5 xor chunkKeys[j % 7])).toChar()
                j++
            } while (j < chars.size)
            result[count++] = String(chars).intern()
            offset += chunkLength
            if (offset >= packed.length) {
                return result
            }
            chunkLength = packed[offset].code
        }
    }

    // Decodes one encoded message text and caches the result
    private fun decodeString(selector: Int, seed: Int, key: Int): String {
        // Only the low 16 bits of the combined value select the slot in both arrays.
        val index = (selector xor key xor 0xffffd7b8.toInt()) and 0xffff
        decodedStrings[index]?.let { return it }
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first encoded character picks the offset subtracted from both key
        // bytes.
        val keyOffset = keyOffsets[chars[0].code and 0xff]
        val mixed = seed xor key
        // The key byte minus the offset is wrapped into 0..255, e.g. a low byte of 10 with offset
        // 12 gives -2, then 254.
        var evenKey = (mixed and 0xff) - keyOffset
        if (evenKey < 0) {
            evenKey += 256
        }
        // The odd-position key uses bits 8 to 15 of seed xor key, adjusted by the same offset.
        var oddKey = ((mixed and 0xffff) ushr 8) - keyOffset
        if (oddKey < 0) {
            oddKey += 256
        }
        for (j in chars.indices) {
            if (j % 2 == 0) {
                chars[j] = (chars[j].code xor evenKey).toChar()
                // The key rotates right by 3 within 8 bits and absorbs the just-decoded character,
                // so each even character depends on all earlier even ones; odd positions follow
                // the same rule separately.
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
            } else {
                chars[j] = (chars[j].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
            }
        }
        val decoded = String(chars).intern()
        // Later calls with the same index return this cached string without decoding again.
        decodedStrings[index] = decoded
        return decoded
    }
}
