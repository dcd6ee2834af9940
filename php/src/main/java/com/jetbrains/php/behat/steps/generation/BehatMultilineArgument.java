/*
 * Pairs a multiline argument kind with a value: toString yields the value, while
 * getPresentableName combines the kind's class name and default variable name.
 */
package com.jetbrains.php.behat.steps.generation;

public class BehatMultilineArgument {
  private final Type myType;
  private final String myValue;

  public BehatMultilineArgument(final Type type, final String value) {
    myType = type;
    myValue = value;
  }

  /**
   * Returns the constructor's value argument, not the type-derived presentable name.
   */
  @Override
  public String toString() {
    return myValue;
  }

  public String getPresentableName() {
    return myType.getPresentableName();
  }

  enum Type {
    PY_STRING_NODE("PyStringNode", "$string"),
    TABLE_NODE("TableNode", "$table");

    private final String myClassName;
    private final String myDefaultName;

    Type(final String className, final String defaultName) {
      myClassName = className;
      myDefaultName = defaultName;
    }

    public String getPresentableName() {
      // Joins with one space, so TABLE_NODE gives "TableNode $table" and PY_STRING_NODE gives
      // "PyStringNode $string".
      return myClassName + " " + myDefaultName;
    }
  }
}
