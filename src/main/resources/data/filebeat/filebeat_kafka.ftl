filebeat.inputs:
<#list inputList as input>
- type: log
  enabled: true
  paths:
    - ${input.path}
  ${input.includeLines}
  ${input.excludeLines}
  fields:
    source: ${input.source}
</#list>

output.kafka:
  hosts: ${hosts}
  username: "${username}"
  password: "${password}"
  topics:
<#list topicList as topic>
    - topic: "${topic.name}"
      when.equals:
        fields.source: "${topic.source}"
</#list>

processors:
  - drop_fields:
      fields: ["${dropFields}"]

path.data: ${dataPath}
path.logs: ${logsPath}
