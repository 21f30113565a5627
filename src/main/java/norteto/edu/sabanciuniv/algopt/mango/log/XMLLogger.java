/*
 * Builds an XML DOM record of one run's messages, grouped by iteration, and writes it to an
 * indented file. StartXml must be called first: it creates the document, a root named after its
 * argument and an Agent element that is not yet attached. addIteration then creates the
 * SystemMessages, RegularMessages and RMSummary containers and keeps them in fields, so each
 * addMessage goes to the latest iteration. addRMSummary ends the sequence: it fills the summary,
 * attaches Agent and an ExecutionTime timestamp to the root, and saves the file.
 */
package norteto.edu.sabanciuniv.algopt.mango.log;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLLogger {
	
	private DocumentBuilderFactory factory;
	private DocumentBuilder docBuilder;
	private Document doc;
	private Element root, Agent, SM, RM,
	Iteration, Iteration2, RMSummary;
	private TransformerFactory tranFactory;
	private Transformer aTransformer;
	private Source src;
	private Result dest;
	private Element Message,ID,Type, Sender,
	NumberOfSentMessages, NumberOfSenders;
	/**
	 * Directory for the output file; the default "." means the working directory.
	 */
	private String logPath = ".";
	
	public XMLLogger()
	{
	
	}
	
	public XMLLogger(String Path)
	{
		logPath = Path;
	}
	
	/**
	 * Appends to tempRM a child element called name, holding content as its text.
	 */
	public void addElement(Element tempRM,String name,String content)
	{
		Element tempElement;
		tempElement = doc.createElement(name);
		tempElement.appendChild(doc.createTextNode(content));
		tempRM.appendChild(tempElement);
	}	
	
	public void StartXml(String rMName)
	{
		
		try {

			
				factory = DocumentBuilderFactory.newInstance();
				docBuilder = factory.newDocumentBuilder();
				

				doc = docBuilder.newDocument();
				root = doc.createElement(rMName);
				doc.appendChild(root);
				Agent = doc.createElement("Agent");
				
				
				
				
				

		} catch (Exception e) {
			System.out.println(e.getStackTrace());
		}
	}
	
	/**
	 * The SM flag picks both the "SM" or "GM" text and the target container: SystemMessages when
	 * true, RegularMessages otherwise.
	 */
	public void addMessage(String Sender, String Type, boolean SM, String ID) {
	
		
		String SMS;
		if(SM) SMS="SM";
		else
			SMS="GM";

			Message = doc.createElement("Message");
			this.addElement(Message,"ID",ID);
			this.addElement(Message,"Type",Type);
			this.addElement(Message,"Sender",Sender);
			this.addElement(Message,"SMorGM",SMS);		
			if(SM) this.SM.appendChild(Message);
			else
				RM.appendChild(Message);
	}
	
	public void addIteration(int iterationNo){
	
			// The iteration number is stored as an attribute, e.g. 3 becomes number="3".
			Iteration = doc.createElement("Iteration");
			
			Iteration.setAttribute("number", ""+iterationNo);
			
			SM = doc.createElement("SystemMessages");
			RMSummary = doc.createElement("RMSummary");
			RM = doc.createElement("RegularMessages");
			Iteration.appendChild(SM);
			Iteration.appendChild(RM);
			Iteration.appendChild(RMSummary);
			// The containers are nested under this Iteration before the next addIteration replaces
			// the fields.
			Agent.appendChild(Iteration);
	}
	
	public void addRMSummary(int NOAgents, int NOMsg, String unresolvedRMName)
	{
		NumberOfSenders = doc.createElement("NumberOfSenders");
		NumberOfSenders.appendChild(doc.createTextNode(NOAgents + ""));
	
		NumberOfSentMessages = doc.createElement("NumberOfSentMessages");
		NumberOfSentMessages.appendChild(
			doc.createTextNode(NOMsg + "")
		   );
	
		RMSummary.appendChild(NumberOfSenders);
		RMSummary.appendChild(NumberOfSentMessages);
		
		// Records the passed name under the attribute rResolved on the current RegularMessages
		// element.
		RM.setAttribute("rResolved",unresolvedRMName);
		
		// DOM appendChild detaches a node from its current parent first, so this moves the latest
		// SystemMessages element out of its Iteration and directly under Agent.
		Agent.appendChild(SM);

	    Element ExecutionTime = doc.createElement("ExecutionTime");
	    ExecutionTime.appendChild(doc.createTextNode(System.currentTimeMillis() + ""));
	    root.appendChild(Agent);
	    root.appendChild(ExecutionTime);

	    // XML BÝTTÝ ÝÞTE

	
	    // SAVE THE XML
	    
	    try
	    {
	    tranFactory = TransformerFactory.newInstance();
	    aTransformer = tranFactory.newTransformer();
	    src = new DOMSource(doc);
	    // With the default path and name "rm1" this gives "./rm1" followed by the current
	    // milliseconds and ".xml".
	    String pathFile = logPath + "/" + unresolvedRMName+System.currentTimeMillis()+".xml";
	    dest = new StreamResult(new File(pathFile));
	    aTransformer.setOutputProperty(OutputKeys.INDENT, "yes");
	    aTransformer.transform(src, dest);
	    }
	    catch(TransformerException e){e.printStackTrace();
	    }
	}
}
