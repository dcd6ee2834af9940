package com.jetbrains.php.behat.steps.generation;

public class BehatMultilineArgument {
  private final Type myType;
  private final String myValue;

  public BehatMultilineArgument(final Type type, final String presentableName) {
    myType = type;
    myValue = presentableName;
  }

  /**
   * Returns the constructor's presentableName argument, not the type-derived presentable name.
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

    private final String myType;
    private final String myDefaultName;

    Type(final String type, final String defaultName) {
      myType = type;
      myDefaultName = defaultName;
    }

    /**
     * Joins class name and default variable, e.g. PY_STRING_NODE gives "PyStringNode $string".
     */
    public String getPresentableName() {
      return myType + " " + myDefaultName;
    }
  }
}
