/*
 * Shows a yes/no question built in initComponents. Yes commits any open transaction of
 * Face.entMan, starts a new one and runs one bulk update per lesson id parsed from Face.lessIdStr.
 * It commits them together and then disposes the dialog. No only disposes. Every way out ends in
 * dispose, which fires windowClosed, and formWindowClosed then sets Face.resultWritten.
 */
package dct;

/**
 * Asks to reset the streaks of the lessons selected on the lessons tab, whose ids Face.lessIdStr
 * holds, e.g. "(3,7)". Face.resultWritten stays false while the dialog is open, so GO! waits for
 * the answer.
 */
public class ZeroDialog extends javax.swing.JDialog {

    public ZeroDialog() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        questionLbl = new javax.swing.JLabel();
        yesBtn = new javax.swing.JButton();
        noBtn = new javax.swing.JButton();

        // With DISPOSE_ON_CLOSE the close box also ends in windowClosed, so resultWritten is set
        // even when neither button is pressed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("/0");
        // windowClosed fires once the window has been disposed, whichever of yes, no or the close
        // box caused it.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        questionLbl.setText("Обнулить результаты выбранных уроков?");

        yesBtn.setText("да");
        yesBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                yesBtnActionPerformed(evt);
            }
        });

        noBtn.setText("нет");
        noBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                noBtnActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(questionLbl)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(yesBtn)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(noBtn)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(questionLbl)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(yesBtn)
                    .addComponent(noBtn))
                .addContainerGap())
        );

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * All lesson updates share one transaction that is committed at the end. If an id fails to
     * parse, Integer.valueOf throws NumberFormatException and neither the commit nor dispose below
     * is reached.
     */
    private void yesBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_yesBtnActionPerformed
        // Any transaction left open by Face is committed first, so begin() does not throw.
        if (Face.entMan.getTransaction().isActive()) {
            Face.entMan.getTransaction().commit();
        }
        Face.entMan.getTransaction().begin();
        // A JPQL bulk update goes straight to the database and does not change Cards objects the
        // entity manager already holds. The single Query is reused, with :id rebound for each
        // lesson.
        javax.persistence.Query zeroQuery = Face.entMan.createQuery("update Cards c set c.rAnsw = 0 where c.lessId.id = :id");
        // "(3,7)" gives the ids 3 and 7; ")" gives none.
        for (String lessId : Face.lessIdStr.replaceAll("[()]", "").split(",")) {
            // Splitting the empty string yields one empty element, for example when lessIdStr is
            // "()". Integer.valueOf would throw on it.
            if (!lessId.isEmpty()) {
                // The returned row count is not used. A lesson with no cards simply updates
                // nothing.
                zeroQuery.setParameter("id", Integer.valueOf(lessId)).executeUpdate();
            }
        }
        Face.entMan.getTransaction().commit();
        // dispose comes after the commit, so resultWritten is set, and GO! is let through again,
        // only once the streaks are written.
        dispose();
    }//GEN-LAST:event_yesBtnActionPerformed

    private void noBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_noBtnActionPerformed
        // No data is touched here, and formWindowClosed still runs.
        dispose();
    }//GEN-LAST:event_noBtnActionPerformed

    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        // Whatever the answer, GO! may start a test again.
        Face.resultWritten = true;
    }//GEN-LAST:event_formWindowClosed

    /**
     * Opens a new dialog on the event thread. Nothing here fills Face.lessIdStr first.
     */
    public static void main() {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ZeroDialog().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton noBtn;
    private javax.swing.JLabel questionLbl;
    private javax.swing.JButton yesBtn;
    // End of variables declaration//GEN-END:variables
}
