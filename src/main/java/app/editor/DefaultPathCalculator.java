package app.editor;

/** The path calculator every mode starts with. */
class DefaultPathCalculator implements P.A.rD
{
}
