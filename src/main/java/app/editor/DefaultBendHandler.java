package app.editor;

/** The bend handler every mode starts with. */
class DefaultBendHandler implements P.A.bq
{
}
