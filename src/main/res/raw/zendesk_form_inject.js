// Injected into the support site's request form: adds this device's details to the
// request's description when it is sent, and uploads the app's attachments (the log) to the help
// center, adding each upload's token to the request. Values come from AndroidInformationController.
(function () {
  var info = window.AndroidInformationController;
  var form = document.querySelector('form#new_request') || document.forms[0];
  if (!info || !form || form.dataset.appDetails) return;
  form.dataset.appDetails = 'added';
  try {
    var details = [
      'App: ' + info.applicationName() + ' ' + info.applicationVersion() + ' (' + info.platform() + ')',
      'System: ' + info.osVersion() + ', ' + info.deviceType() + ', country ' + info.country(),
      'Installation: ' + info.installationId() + ', user: ' + info.ltId(),
      'Free storage: ' + info.availableStorageSpace().toFixed(2) + ' GB, not from Google Play: ' + info.installerIsNotGooglePlay()
    ].join('\n');
    form.addEventListener('submit', function () {
      var description = form.querySelector('[name="request[description]"]');
      if (description) description.value += '\n\n' + details;
    });
    fetch(info.tokensURL(), { credentials: 'include' })
      .then(function (response) { return response.json(); })
      .then(function (tokens) {
        for (var i = 0; i < info.attachmentsSize(); i++) {
          var body = new FormData();
          body.append('file', new Blob([info.attachmentContent(i)], { type: 'text/plain' }), info.attachmentName(i) + '.txt');
          fetch(info.staticFilesServerURL(), {
            method: 'POST', body: body, credentials: 'include',
            headers: { 'X-CSRF-Token': tokens.current_session.csrf_token }
          })
            .then(function (response) { return response.json(); })
            .then(function (uploaded) {
              var input = document.createElement('input');
              input.type = 'hidden';
              input.name = 'request[attachments][]';
              input.value = uploaded.upload.token;
              form.appendChild(input);
            })
            .catch(function (error) { info.reportJSError(String(error)); });
        }
      })
      .catch(function (error) { info.reportJSError(String(error)); });
  } catch (error) {
    info.reportJSError(String(error));
  }
})();
