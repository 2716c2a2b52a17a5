/*
 * Binds the title TextView of a LoadingDialog: bind looks up the required view by id, casts it
 * into the target's mTextTitle and returns an unbinder that later clears that field. Each unbinder
 * may unbind once, because it drops its target after the first call and a second call then throws.
 */
package app.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

// Generated code from Butter Knife. Do not modify!
public class LoadingDialog$$ViewBinder<T extends LoadingDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the layout has no txt_title, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.txt_title, "field 'mTextTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoadingDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextTitle = null;
    }
  }
}
