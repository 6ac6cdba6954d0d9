/*
 * Makes each DocumentBuilder by calling ResponseXmlMapper.createDocumentBuilder with the given
 * key.
 */
package com.jetbrains.blake2b;

import javax.xml.parsers.DocumentBuilder;

final class DocumentBuilderFactoryProvider {
  DocumentBuilder create(long key) {
    return ResponseXmlMapper.createDocumentBuilder(key);
  }
}
