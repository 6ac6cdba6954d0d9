// Stand-in for the IDE host: several console filters applied as one.
package com.intellij.execution.filters;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class CompositeFilter implements Filter {
  private final List<Filter> filters;

  public CompositeFilter(Project project, List<Filter> filters) {
    this.filters = filters;
  }

  @Override
  public Result applyFilter(String line, int entireLength) {
    List<ResultItem> items = new ArrayList<>();
    for (Filter filter : filters) {
      Result result = filter.applyFilter(line, entireLength);
      if (result != null) items.addAll(result.getResultItems());
    }
    return items.isEmpty() ? null : new Result(items);
  }

  /**
   * This stub always returns false and its heavy pass does nothing, whereas the platform runs the
   * heavy filters among its children.
   */
  public boolean shouldRunHeavy() {
    return false;
  }

  public void applyHeavyFilter(Document copiedFragment, int startOffset, int startLineNumber, Consumer<Result> consumer) {
  }
}
