package app.editor;

import P.A.*;

/**
 * A named editor mode: the handler objects an Editor works with while in it.
 */
class Mode
{
	final String name;
	wS wsHandler;
	r0 r0Handler;
	Bt btHandler;
	wQ wqHandler;
	w8 shapePainter;
	rD pathCalculator;
	br brHandler;
	JI jiHandler;
	AM amHandler;
	ma maHandler;
	bq bendHandler;
	KA kaHandler;
	we weHandler;
	BU activationHandler;
	Zb zbHandler;
	Km kmHandler;

	Mode(String name)
	{
		this.name = name;
	}
}
