// Stand-in for the IDE host: EncodedAsset.
package com.jetbrains.ls.responses;

public class EncodedAsset {
}
