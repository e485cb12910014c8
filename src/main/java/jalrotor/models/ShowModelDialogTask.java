/*
 * Named thread whose run calls ModelCreator.createModelsNow with the frame, account spec, model
 * list and completion callback given at construction. Starting it therefore creates the models on
 * its own thread.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.List;

import javax.swing.JFrame;

import jutils.NamedThread;

class ShowModelDialogTask extends NamedThread
{
  final    JFrame frame;
  final    AccountSpec spec;
  final    List models;
  final    Runnable onDone;
  
  ShowModelDialogTask(String title, JFrame frame_, AccountSpec spec_,
                      List models_, Runnable onDone_)
  {
    super(title);
    frame = frame_; spec = spec_; models = models_; onDone = onDone_;
  }
  
  @Override
  public void run()
  { ModelCreator.createModelsNow(frame, spec, models, onDone); }
};
