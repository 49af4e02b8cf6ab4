package app.support;

/** Qualifier used by {@link QualifiedClassKey#of(Class)} for keys without an explicit qualifier. */
public @interface DefaultQualifier {}
