/*
 * An immutable key pairing a qualifier annotation class with a raw type for use in hash-based
 * lookups; two keys are equal only when both classes match.
 */
package app.support;

public final class QualifiedClassKey {

  public final Class<?> annotation;
  public final Class<?> rawType;

  public QualifiedClassKey(Class<?> annotation, Class<?> rawType) {
    this.annotation = annotation;
    this.rawType = rawType;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    QualifiedClassKey that = (QualifiedClassKey) o;

    if (!rawType.equals(that.rawType)) {
      return false;
    }
    return annotation.equals(that.annotation);
  }

  /**
   * Combines both classes with the multiplier 31. A null field here or in equals throws
   * NullPointerException.
   */
  @Override public final int hashCode() {
    int result = rawType.hashCode();
    result = 31 * result + annotation.hashCode();
    return result;
  }

  /**
   * Keys made by of(Class) print only the type name, such as java.lang.String. Other qualifiers
   * print as @, the qualifier name, a space, then the type name.
   */
  @Override public final String toString() {
    Class<?> qualifier = annotation;
    Class<?> type = rawType;
    return qualifier == DefaultQualifier.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
  }

  public static QualifiedClassKey of(Class<?> type) {
    return new QualifiedClassKey(DefaultQualifier.class, type);
  }
}
