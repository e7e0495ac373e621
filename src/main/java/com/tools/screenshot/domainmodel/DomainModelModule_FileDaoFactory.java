package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FileHelper from DomainModelModule.fileDao, which needs no inputs.
 */
public final class DomainModelModule_FileDaoFactory implements Factory<FileHelper> {
  private final DomainModelModule module;

  public DomainModelModule_FileDaoFactory(DomainModelModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get(), and the module returns a new FileHelper each time; a null
   * would throw NullPointerException.
   */
  @Override
  public FileHelper get() {
    return Preconditions.checkNotNull(
        module.fileDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileHelper> create(DomainModelModule module) {
    return new DomainModelModule_FileDaoFactory(module);
  }
}
