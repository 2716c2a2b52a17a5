/*
 * Wraps HelpModule's no-argument providerFeedbackAdapter method as a Dagger Factory whose get()
 * delegates to it on each call.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.adapter.FeedbackAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProviderFeedbackAdapterFactory implements Factory<FeedbackAdapter> {
  private final HelpModule module;

  public HelpModule_ProviderFeedbackAdapterFactory(HelpModule module) {
    // Skipped when assertions are disabled, so a null module only shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackAdapter get() {
    // A null adapter from the module throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.providerFeedbackAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackAdapter> create(HelpModule module) {
    return new HelpModule_ProviderFeedbackAdapterFactory(module);
  }
}
