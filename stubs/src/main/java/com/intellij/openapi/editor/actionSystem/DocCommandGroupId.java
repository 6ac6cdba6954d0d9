// Stand-in for the IDE host: the command group of a document's typing.
package com.intellij.openapi.editor.actionSystem;

public final class DocCommandGroupId {
}
