/*
 * Replaces log4j's file opening so that each activation writes to a new file whose name carries
 * the current time in milliseconds. activateOptions builds the name from the configured fileName
 * through getNewLogFileName and opens it with the inherited append and buffering settings; the
 * constructors only pass their arguments to FileAppender.
 */
package norteto.edu.sabanciuniv.algopt.mango.log;

import java.io.IOException;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.spi.ErrorCode;

public class TimestampAppender
 extends FileAppender
{
	public TimestampAppender()
	{
		super();
	}
	
	public TimestampAppender(Layout layout, String fileName, boolean append, boolean bufferedIO, int bufferSize)
			throws IOException
	{	
		super(layout, fileName, append, bufferedIO, bufferSize);
	}

	public TimestampAppender(Layout layout, String fileName, boolean append)
			throws IOException
	{
		super(layout, fileName, append);
	}

	public TimestampAppender(Layout layout, String fileName)
			throws IOException
	{
		super(layout, fileName);	
	}

	@Override
	public void activateOptions()
	{
	    // With no configured file name nothing is opened; super.activateOptions is not called.
	    if (fileName != null)
	    {
		try
		{
		    setFile(getNewLogFileName(), fileAppend, bufferedIO, bufferSize);
		}
		catch(IOException e)
		{
		    // An open failure goes to the appender's error handler as FILE_OPEN_FAILURE instead of
		    // being thrown.
		    errorHandler.error("Error while activating log options",e,ErrorCode.FILE_OPEN_FAILURE);
		}
	    }
	}
	
	/** Inserts the current time before the extension of the configured file name. */
	private String getNewLogFileName()
	{
		String newFileName = fileName;

		// Example: "run.log" gives "run_1700000000000.log"; "run", having no dot, gives
		// "run_1700000000000". The chosen name is also printed to standard output.
		int pointIndex = fileName.lastIndexOf(".");
		if ( pointIndex != -1 )
			newFileName = fileName.substring(0, pointIndex);

		String extension = pointIndex != -1 ? fileName.substring(pointIndex) : "";

		newFileName += "_" + System.currentTimeMillis() + extension;
		System.out.println(newFileName);
		return newFileName;
	}

}
