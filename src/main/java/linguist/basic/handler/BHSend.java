/*
 * Sends a message text to one of five kinds of receiver, chosen by the constructor that built the
 * handler: the parent program, a program held by a module variable, a program looked up by name, a
 * dispatcher, or a background found by package name.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHModule;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

public class BHSend extends LHHandler {
	private LVValue message;
	private LHModule module;
	private BHDispatcher dispatcher;
	private boolean parent;
	private LVValue name;
	private String  packageName;
	
	public BHSend(int line,LVValue message) {
		this.line=line;
		this.message=message;
		this.module=null;
		this.name=null;
		this.packageName = null;
		parent=true;
	}
	
	public BHSend(int line,LVValue message,LHModule module) {
		this.line=line;
		this.message=message;
		this.module=module;
		this.name=null;
		this.packageName = null;
		this.parent = false;
	}
	
	public BHSend(int line,LVValue message,LVValue name) {
		this.line=line;
		this.message=message;
		this.name=name;
		this.module=null;
		this.packageName = null;
		this.parent = false;
	}
	
	public BHSend(int line,LVValue message,BHDispatcher dispatcher) {
		this.line=line;
		this.message=message;
		this.dispatcher=dispatcher;
	}
	
	public BHSend(int line,LVValue message,String packageName) {
		this.line=line;
		this.message=message;
		this.packageName = packageName;
		this.name=null;
		this.module=null;
		this.parent = false;
	}
	
	/**
	 * Receivers are tried in a fixed order; the dispatcher constructor leaves parent false and the
	 * other targets null by default, so only its own branch runs.
	 */
	public int execute() throws LRError {
		if (this.parent)
			getParent().onMessage(program,message.getStringValue());
		else if (this.module!=null) {
			// A module or name that resolves to no program makes the send do nothing rather than
			// raise an error.
			LRProgram module=this.module.getModule();
			if (module!=null) module.onMessage(program,message.getStringValue());
		} else if (this.name!=null) {
			LRProgram module=getModule(name.getStringValue());
			if (module!=null) module.onMessage(program,message.getStringValue());
		} else if (this.dispatcher!=null)
			dispatcher.send(message);
		else if (this.packageName!=null) {
			getBackground(this.packageName).onMessage(program, message.getStringValue());
		}
		
		return pc+1;
	}

}
